/*
 * Fixed ARGB colors for Compose; the leading FF byte of each value makes it fully opaque.
 */
package com.renbera.general.composeconfig.style

import androidx.compose.ui.graphics.Color

val blue_link = Color(0xFF1565C0)
val drop_down_selector_blue = Color(0xFF1E5AA8)
val grey_dark_10 = Color(0xFF424242)
val grey_dark_15 = Color(0xFF616161)
val grey_light_40 = Color(0xFFEEEEEE)
