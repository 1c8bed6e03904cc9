/*
 * Navigation actions from the home screen; each function wraps an action id in
 * ActionOnlyNavDirections, which carries no arguments.
 */
package com.renbera.general.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renbera.general.R

public class HomeFragmentDirections private constructor() {
  public companion object {
    public fun toNotificationsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_notificationsFragment)

    public fun toOnboardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_onboardingFragment)
  }
}
