/*
 * Draws only the closed state of a selector. The row keeps no open state, so the caller shows and
 * hides the options through onClick.
 */
package com.renbera.helpers.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.renbera.general.R

/**
 * The selected option with a downward arrow; a tap calls [onClick], which opens the options.
 */
@Composable
fun DropDownSelector(
    selectedText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color,
    textSize: TextUnit
) {
    // Centres the text and arrow on each other vertically, and the whole row is the tap target.
    Row(modifier = modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(text = selectedText, color = color, fontSize = textSize)
        // A quarter turn makes the arrow point down. With no content description, screen readers
        // hear only the text.
        Icon(
            painter = painterResource(R.drawable.arrow),
            contentDescription = null,
            modifier = Modifier.size(16.dp).rotate(90f),
            tint = color
        )
    }
}
