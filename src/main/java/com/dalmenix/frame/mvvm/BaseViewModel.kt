package com.dalmenix.frame.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalmenix.frame.utils.ToastUtils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel基类
 */
open class BaseViewModel : ViewModel() {
    /**
     * Messages for the page to show; posted, so any thread may send them.
     */
    val showMessage = MutableLiveData<String>()

    val loadingChange = UiLoadingChange()

    class UiLoadingChange {
        val showDialog = MutableLiveData<Boolean>()
        val dismissDialog = MutableLiveData<Boolean>()
    }

    fun showMessage(msg: String) {
        showMessage.postValue(msg)
    }

    fun showLoading() {
        loadingChange.showDialog.postValue(true)
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, {}, {})

    fun launch(block: suspend CoroutineScope.() -> Unit, showLoading: Boolean): Job {
        if (showLoading) this.showLoading()
        return launch(block, {}, { if (showLoading) loadingChange.dismissDialog.postValue(true) })
    }

    /**
     * Runs block on the IO dispatcher. An exception in it ends loading and goes to onError;
     * onComplete runs afterwards in every case. onError and onComplete run on the main thread (callers update views there).
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Throwable) -> Unit = {},
        onComplete: suspend CoroutineScope.() -> Unit = {}
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            loadingChange.dismissDialog.postValue(true)
            withContext(Dispatchers.Main) { onError(e) }
        } finally {
            withContext(NonCancellable + Dispatchers.Main) { onComplete() }
        }
    }

    fun String.toast() {
        ToastUtils.showToast(this)
    }

    /**
     * The value as text; null gives an empty string.
     */
    fun Any?.toSimpleString(): String = this?.toString() ?: ""
}
