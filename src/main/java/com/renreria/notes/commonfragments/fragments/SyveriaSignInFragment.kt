/*
 * Shows a sign-in screen whose login layout's two buttons go to handlers built from this fragment,
 * with the layout's text button hidden and a close button that triggers back navigation. The
 * activity-scoped AuthenticationViewModel is fetched after the buttons are wired, and its loggedIn
 * state is forwarded to a UserPresenceHandler for as long as the view exists.
 */
package com.renreria.notes.commonfragments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renreria.notes.R
import app.auth.AuthenticationViewModel
import app.auth.ExportOption as ServiceType
import app.ui2.SignInWithRememberHandler
import app.ui2.SignInWithoutRememberHandler
import app.ui2.UserPresenceHandler
import com.renreria.notes.uicommon.views.SyveriaLoginLayout

class SyveriaSignInFragment : Fragment() {

    @JvmField
    val serviceType: Lazy<ServiceType> = lazy { requireArguments().get("service_type") as ServiceType }
    /**
     * Taken from the activity, so the login state is shared with other fragments in the same
     * activity.
     */
    lateinit var authenticationViewModel: AuthenticationViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_in_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The handlers only read authenticationViewModel when clicked, which is after it is assigned below.
        requireView().findViewById<SyveriaLoginLayout>(R.id.syveriaSettingsOnBoardingView).setButtonActions(
            SignInWithoutRememberHandler(this),
            SignInWithRememberHandler(this)
        )
        requireView().findViewById<SyveriaLoginLayout>(R.id.syveriaSettingsOnBoardingView).textButton.visibility = View.GONE
        val closeButton = requireView().findViewById<ImageView>(R.id.btnCloseSignIn)
        closeButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        authenticationViewModel = ViewModelProvider(requireActivity()).get(AuthenticationViewModel::class.java)
        // A successful login posts the requested service and closes this screen.
        val userPresenceHandler = UserPresenceHandler(this)
        // Bound to viewLifecycleOwner; LiveData also delivers the latest loggedIn value, if one is
        // set, as soon as the view becomes active.
        authenticationViewModel.loggedIn.observe(viewLifecycleOwner, Observer { userPresenceHandler.invoke(it) })
    }

}
