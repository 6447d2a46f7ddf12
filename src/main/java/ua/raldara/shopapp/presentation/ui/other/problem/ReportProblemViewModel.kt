/*
 * Sends a problem report together with the customer's name and phone. The stored local profile is
 * tried first, and the profile is fetched only if that lookup fails. Errors are posted to failure,
 * and the repository's Boolean outcome is posted to result.
 */
package ua.raldara.shopapp.presentation.ui.other.problem

import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.data.network.repository.ProblemRepository

class ReportProblemViewModel : BaseViewModel(), KoinComponent {
	private val customerRepository: CustomerRepository by inject()
	private val problemRepository: ProblemRepository by inject()

	val result = MutableLiveData<Boolean>()

	fun sendReport(text: String) {
		// The work runs off the main thread, which is why every outcome is delivered with
		// postValue.
		launchInBackground {
			customerRepository.getLocalProfile().either(
					{ fetchProfileAndReportProblem(text) },
					{ reportProblem(text, it.fullName, it.phone) }
			)
		}
	}

	/**
	 * If the fetch fails, that failure is posted and no report is sent.
	 */
	private fun fetchProfileAndReportProblem(text: String) {
		customerRepository.getProfile().either(
				{ failure.postValue(it) },
				{ reportProblem(text, it.fullName, it.phone) }
		)
	}

	private fun reportProblem(text: String, name: String, phone: String) {
		problemRepository.sendProblem(text, name, phone)
				.either(failure::postValue, result::postValue)
	}

}
