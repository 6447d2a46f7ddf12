/*
 * Checks BaseViewModel's failure channel end to end. A view model posts a Left from a background
 * coroutine, and a lifecycle owner observes it through the failure extension. The value must
 * arrive exactly once and not be replayed to a later observer. Because postValue lands on the main
 * looper asynchronously, the test polls and drains that looper.
 */
package ua.raldara.core.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.core.extensions.launchInBackground

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    private class Screen : LifecycleOwner {
        /**
         * Forcing the registry to RESUMED makes the observer active at once, without a real
         * Activity.
         */
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    // Joined as the screens' view models do it: a background call whose Left goes to failure.
    private class ScreenViewModel : BaseViewModel() {
        /**
         * either hands a Left to failure::postValue and ignores a Right.
         */
        fun load(result: Either<Failure, String>) = launchInBackground { result.either(failure::postValue) {} }
    }

    @Test
    fun aLeftReachesTheScreenOnceAndIsNotReplayedToTheNextOne() {
        val viewModel = ScreenViewModel()
        val shown = mutableListOf<Failure?>()
        Screen().failure(viewModel.failure) { shown += it }

        val failure = Failure.ServerErrorWithDescription(503, "down")
        // The Right goes first to show that success posts nothing, so shown ends holding only the
        // failure.
        viewModel.load(Either.Right("ok"))
        viewModel.load(Either.Left(failure))
        // There are up to 100 rounds, each sleeping 10 ms while nothing has arrived, so about one
        // second at most. Every round drains the main looper, where postValue delivers.
        repeat(100) {
            if (shown.isEmpty()) Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf<Failure?>(failure), shown)

        // A screen recreated after rotation subscribes again and must not show it a second time.
        val recreated = mutableListOf<Failure?>()
        Screen().failure(viewModel.failure) { recreated += it }
        // Draining here runs any replay the new subscription would trigger before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Failure?>(), recreated)
    }
}
