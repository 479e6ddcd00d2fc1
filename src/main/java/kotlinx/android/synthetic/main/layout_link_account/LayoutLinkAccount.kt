// Stands in for the view accessors the Kotlin Android Extensions plugin generated for layout layout_link_account.
package kotlinx.android.synthetic.main.layout_link_account

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zaldarix.android.design.loadingoverlay.LoadingOverlay
import com.zaldarix.android.lib.login.R

/**
 * These accessors read from an Activity, so findViewById searches its window content on each call.
 * Before setContentView, or in an activity without this layout, the !! throws
 * NullPointerException.
 */
val Activity.link_account_button: Button get() = findViewById<Button>(R.id.link_account_button)!!
val Activity.link_account_description: TextView get() = findViewById<TextView>(R.id.link_account_description)!!
val Activity.link_account_email_input: EditText get() = findViewById<EditText>(R.id.link_account_email_input)!!
val Activity.link_account_error_text: TextView get() = findViewById<TextView>(R.id.link_account_error_text)!!
val Activity.link_account_forgot_password: TextView get() = findViewById<TextView>(R.id.link_account_forgot_password)!!
/**
 * LoadingOverlay is a project view type. If a view of another class has this id, reading it throws
 * ClassCastException.
 */
val Activity.link_account_loading_overlay: LoadingOverlay get() = findViewById<LoadingOverlay>(R.id.link_account_loading_overlay)!!
val Activity.link_account_password_input: EditText get() = findViewById<EditText>(R.id.link_account_password_input)!!
