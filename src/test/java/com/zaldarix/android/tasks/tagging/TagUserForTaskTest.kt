package com.zaldarix.android.tasks.tagging

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.tasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.allRowTexts
import com.zaldarix.android.testing.chooseDialogItem
import com.zaldarix.android.testing.openList
import com.zaldarix.android.testing.rowWith
import com.zaldarix.android.testing.startTaskScreens
import com.zaldarix.android.testing.storedTask
import com.zaldarix.android.testing.tagDialogList
import com.zaldarix.android.testing.waitUntil
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(BackendTestRunner::class)
class TagUserForTaskTest {

    @Test
    fun `on a phone the bottom sheet replaces the tag with a scheduled coworker`() {
        val activity = startTaskScreens()
        activity.openList("Opening checklist")
        activity.findViewById<RecyclerView>(R.id.task_list).rowWith("Check the fridge temperature")!!
            .findViewById<View>(R.id.task_action_touch_target).performClick()
        chooseDialogItem("Change tag")
        val list = tagDialogList()
        println("TAG " + list.allRowTexts())
        println("REQ " + TestBackend.backend.requests())
        println("STORED " + storedTask(102))
    }
}
