/*
 * Lets the presenter reach the host activity for credential calls and receive a retrieved password
 * credential.
 */
package velrato.android.common.presentation.google.credentials_manager.view

import androidx.credentials.PasswordCredential
import androidx.fragment.app.FragmentActivity

interface CredentialManagerView {
    fun showPasswordCredential(credential: PasswordCredential)
    val activity: FragmentActivity
}
