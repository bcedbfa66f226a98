/*
 * Single activity that wires injected helpers to itself in onCreate. It gives the navigator a weak
 * reference and the container id, registers the permission launcher, attaches the lifecycle
 * helper, starts consent once created, and forwards pause and resume.
 */
package com.fast.vpn

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.appstudio8.vpn.R
import consent.ConsentManager
import f.c_2
import helper.LifecycleHelper
import home.MainFragment
import java.lang.ref.WeakReference
import navigation.FragmentNavigator
import org.koin.android.ext.android.inject
import permission.PermissionHelper
import permission.PermissionResultCallback

class MainActivity : AppCompatActivity() {
    private val permissionHelper: PermissionHelper by inject()
    private val consentManager: ConsentManager by inject()
    private val fragmentNavigator: FragmentNavigator by inject()
    private val lifecycleHelper: LifecycleHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window lays out edge to edge from the first frame,
        // which means content must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        fragmentNavigator.activityRef = WeakReference(this)
        fragmentNavigator.containerId = R.id.fragment_container
        // Registration must happen here, before the activity is started, or
        // registerForActivityResult throws.
        permissionHelper.launcher =
            registerForActivityResult(c_2(), PermissionResultCallback(permissionHelper))

        lifecycleHelper.attach(this)
        lifecycleScope.launchWhenCreated { consentManager.start(this@MainActivity) }

        // On recreation the fragment manager restores its fragments, so MainFragment is added only
        // on a first launch and is never stacked twice.
        if (supportFragmentManager.fragments.isEmpty()) {
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.fragment_container, MainFragment(), null)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        lifecycleHelper.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        lifecycleHelper.onResume(this)
    }
}
