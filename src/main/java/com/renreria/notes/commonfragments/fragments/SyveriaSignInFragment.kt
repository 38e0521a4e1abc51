package com.renreria.notes.commonfragments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renreria.notes.R
import app.auth.AuthenticationViewModel
import com.renreria.notes.services.authentication.ServiceType
import com.renreria.notes.uicommon.views.SyveriaLoginLayout
import extensions.setVisible

class SyveriaSignInFragment : Fragment() {

    private val serviceType: ServiceType by lazy { requireArguments().get("service_type") as ServiceType }
    private lateinit var signInViewModel: AuthenticationViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_in_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lambdas only read signInViewModel when clicked, which is after it is assigned below.
        requireView().findViewById<SyveriaLoginLayout>(R.id.syveriaSettingsOnBoardingView).setButtonActions(
            onLogin = { signInViewModel.signIn(requireActivity(), serviceType) },
            onRegister = { signInViewModel.register(requireActivity(), serviceType) }
        )
        requireView().findViewById<SyveriaLoginLayout>(R.id.syveriaSettingsOnBoardingView).textButton.setVisible(false)
        val closeButton = requireView().findViewById<ImageView>(R.id.btnCloseSignIn)
        closeButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Activity-scoped, so login state is shared with the activity and other fragments.
        signInViewModel = ViewModelProvider(requireActivity()).get(AuthenticationViewModel::class.java)
        // A successful login closes this screen the same way the close button does.
        signInViewModel.loggedIn.observe(viewLifecycleOwner) { loggedIn ->
            if (loggedIn) requireActivity().onBackPressed()
        }
    }

}
