/*
 * Submits feedback off the main thread and reports each outcome as one string in a LiveData: the
 * backend reply's message, or the exception's message on failure, and either may be null.
 */
package com.etdgfv.ssxxcd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vnnbbb.bngjds.FeedbackRequest
import common.network.core.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackViewModel : ViewModel() {
    private val result = MutableLiveData<String?>()

    /** The backend's answer to a submitted feedback, or the failure's message. */
    fun resultLiveData(): LiveData<String?> = result

    fun submitFeedback(request: FeedbackRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue because this runs on an IO thread, where setValue would throw.
                result.postValue(ApiClient(1).getApiService().submitFeedback(request).message)
            } catch (e: Exception) {
                result.postValue(e.message)
            }
        }
    }
}
