/*
 * Saves and retrieves password credentials through the Android Credential Manager for a view.
 * attachView must run first, because it sets the lateinit view and builds the manager from the
 * view's activity. Each request runs in a coroutine on the presenter's scope. Any failure is only
 * recorded with Logger and is never rethrown. One boolean flag links the two flows: a retrieved
 * password credential sets it, and that blocks saving until a save attempt clears it.
 */
package velrato.android.common.presentation.google.credentials_manager.presenter

import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.google.credentials_manager.view.CredentialManagerView
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.launch

class CredentialManagerPresenter @Inject constructor() : Presenter() {
    private lateinit var view: CredentialManagerView
    private lateinit var credentialManager: CredentialManager

    /**
     * Set to true only when a retrieved credential is a password, and while it is true
     * addAccountToCredentialManager returns at once. The save coroutine's finally block clears it.
     */
    private var credentialInProgress = false

    fun attachView(view: CredentialManagerView) {
        this.view = view
        credentialManager = CredentialManager.create(view.activity)
    }

    fun addAccountToCredentialManager(email: String, password: String) {
        if (credentialInProgress) {
            return
        }

        coroutineScope.launch {
            val createPasswordRequest = CreatePasswordRequest(
                id = email,
                password = password
            )
            try {
                credentialManager.createCredential(
                    context = view.activity,
                    request = createPasswordRequest,
                )
            } catch (e: CreateCredentialException) {
                Logger.recordException(Throwable(e))
            } catch (e: Exception) {
                Logger.recordException(Throwable(e))
            } finally {
                // This runs after success and after failure, so the flag cannot stay set once a
                // save attempt has ended.
                credentialInProgress = false
            }
        }
    }

    private fun handleCredentialResponse(result: GetCredentialResponse) {
        // Only PasswordCredential is handled; any other credential type is dropped without a call
        // to the view.
        when (val credential = result.credential) {
            is PasswordCredential -> {
                credentialInProgress = true
                view.showPasswordCredential(credential)
            }
        }
    }

    fun requestCredentials() {
        // The request asks only for saved passwords, since its single option is a
        // GetPasswordOption.
        val getPasswordOption = GetPasswordOption()
        val getCredentialRequest = GetCredentialRequest(
            listOf(getPasswordOption),
        )

        coroutineScope.launch {
            try {
                val result = credentialManager.getCredential(
                    context = view.activity,
                    request = getCredentialRequest,
                )

                handleCredentialResponse(result = result)
            } catch (e: GetCredentialException) {
                Logger.recordException(Throwable(e))
            } catch (e: Exception) {
                Logger.recordException(Throwable(e))
            }
        }
    }
}
