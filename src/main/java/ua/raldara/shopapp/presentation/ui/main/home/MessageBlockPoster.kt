/*
 * Posts a message block model to a MutableLiveData; if several arrive before the main thread runs,
 * observers see only the last one.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import androidx.lifecycle.MutableLiveData
import ua.raldara.shopapp.presentation.model.screens.MessageBlockModel

class MessageBlockPoster(
    private val receiver: MutableLiveData<MessageBlockModel>
) : (MessageBlockModel) -> Unit {
    override fun invoke(model: MessageBlockModel) {
        receiver.postValue(model)
    }
}
