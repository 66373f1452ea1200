package com.dalmenix.frame.ext

import androidx.lifecycle.viewModelScope

import com.dalmenix.frame.mvvm.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on the IO dispatcher in the view model's scope; switch to Main inside for UI work.
 */
fun BaseViewModel.launchIO(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO, block = block)
