package ua.raldara.shopapp.presentation.push

import android.app.PendingIntent
import android.content.Context
import ua.raldara.shopapp.presentation.ui.main.MainActivity

class SimplePushHandler : PushHandler {
    override fun handle(context: Context, data: Map<String, String>): PendingIntent {
        val mainScreenIntent = MainActivity.getIntent(context)

        // The current time truncated to Int is used as the request code, so pushes seldom reuse an
        // earlier PendingIntent.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            mainScreenIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
    }

    /**
     * Always true, so this handler serves as the fallback for any push no other handler claims.
     */
    override fun canHandle(data: Map<String, String>): Boolean {
        /** случай когда пришёл пуш но он ничем не обрабатывается, кроме как отображается как уведомление системы */
        return true
    }

}
