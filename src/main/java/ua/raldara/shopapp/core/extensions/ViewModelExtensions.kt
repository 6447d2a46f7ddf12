/*
 * Launch a block in viewModelScope on the IO, Main or Default dispatcher, so the work is cancelled
 * when the ViewModel is cleared.
 */
package ua.raldara.shopapp.core.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ViewModel.launchInBackground(action: suspend () -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
        action.invoke()
    }
}

/**
 * Only launchInBackground accepts a suspend block.
 */
fun ViewModel.launchInMain(action: () -> Unit) {
    viewModelScope.launch(Dispatchers.Main) {
        action.invoke()
    }
}

fun ViewModel.launchInDefault(action: () -> Unit) {
    viewModelScope.launch(Dispatchers.Default) {
        action.invoke()
    }
}
