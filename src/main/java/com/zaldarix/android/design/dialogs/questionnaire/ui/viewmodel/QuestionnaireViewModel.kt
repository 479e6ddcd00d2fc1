/*
 * Holds a questionnaire dialog's observable state: whether the button is enabled, whether loading
 * is shown, and the view state. Each is a private MutableLiveData exposed read-only as LiveData.
 */
package com.zaldarix.android.design.dialogs.questionnaire.ui.viewmodel

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zaldarix.android.design.dialogs.questionnaire.ui.models.QuestionnaireViewState

abstract class QuestionnaireViewModel : ViewModel() {
    /**
     * The annotation is placed on the getter, so lint checks that callers treat the value as a
     * drawable resource ID.
     */
    @get:DrawableRes
    val iconResId: Int = 0

    private val _buttonEnabled = MutableLiveData<Boolean>()
    val buttonEnabled: LiveData<Boolean> get() = _buttonEnabled

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _questionnaire = MutableLiveData<QuestionnaireViewState>()
    val questionnaire: LiveData<QuestionnaireViewState> get() = _questionnaire
}
