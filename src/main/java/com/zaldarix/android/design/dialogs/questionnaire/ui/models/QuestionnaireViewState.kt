/*
 * Screen state for a questionnaire dialog, with the title shown only when non-empty.
 */
package com.zaldarix.android.design.dialogs.questionnaire.ui.models

data class QuestionnaireViewState(
    val language: String,
    val title: String?,
    val questions: List<Any>,
    val buttonText: String,
    val footerText: String?,
) {
    /**
     * False for both a null title and an empty one.
     */
    val isTitleVisible: Boolean
        get() = title.isNullOrEmpty().not()
}
