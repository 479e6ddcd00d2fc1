/*
 * Gives callers typed references to the analytics log message layout's action text, close button
 * and message text, so they need not look each view up again. inflate builds the view tree from
 * the layout resource and passes it to bind. bind finds each child by ID and either returns a
 * binding or throws an exception that names the first child it could not find. getRoot returns the
 * LinearLayout root so it can be added to or found in a hierarchy.
 */
package com.zaldarix.android.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zaldarix.android.lib.R;

public final class ViewAnalyticsLogMessageBinding {
  private final LinearLayout rootView;

  public final TextView analyticsAction;

  public final ImageView analyticsCloseButton;

  public final TextView analyticsText;

  private ViewAnalyticsLogMessageBinding(LinearLayout rootView,
      TextView analyticsAction, ImageView analyticsCloseButton,
      TextView analyticsText) {
    this.rootView = rootView;
    this.analyticsAction = analyticsAction;
    this.analyticsCloseButton = analyticsCloseButton;
    this.analyticsText = analyticsText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewAnalyticsLogMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching is left to
    // addView below. Because addView is called on parent, parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_analytics_log_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAnalyticsLogMessageBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on the first null, and id still holds that view's ID.
    // Reaching the return means all three views were found. For example, if analytics_close_button
    // is absent, id keeps its ID and the exception names it.
    missingId: {
      id = R.id.analytics_action;
      TextView analyticsAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (analyticsAction == null) {
        break missingId;
      }

      id = R.id.analytics_close_button;
      ImageView analyticsCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (analyticsCloseButton == null) {
        break missingId;
      }

      id = R.id.analytics_text;
      TextView analyticsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (analyticsText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewAnalyticsLogMessageBinding((LinearLayout) rootView, analyticsAction,
          analyticsCloseButton, analyticsText);
    }
    // getResourceName turns the ID kept from the failed lookup into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
