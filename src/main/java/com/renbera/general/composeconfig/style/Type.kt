/*
 * Compose typography made only of Material 3's default text styles.
 */
package com.renbera.general.composeconfig.style

import androidx.compose.material3.Typography

val appTypography = Typography()
