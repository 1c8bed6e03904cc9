/*
 * Renders a "Sort by" row whose dropdown opens a dialog listing every sort name, and reports the
 * tapped name to the caller. Whether the dialog is open is kept in local remembered state. The
 * dropdown sets it to true, and a dismiss or an option tap sets it back to false. The selector
 * never changes its own selection: the caller receives a plain name string and must pass a new
 * selectedSort back in for the dropdown text to change.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.renbera.modules.factsfamily.resourcedocuments.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.renbera.general.composeconfig.style.appTypography
import com.renbera.general.composeconfig.style.drop_down_selector_blue
import com.renbera.general.composeconfig.style.grey_dark_15
import com.renbera.helpers.composable.DropDownSelector
import com.renbera.modules.factsfamily.resourcedocuments.viewmodel.ResourceDocumentsViewModel

@Composable
fun ResourceDocumentsSortSelector(
    selectedSort: ResourceDocumentsViewModel.DocumentSortType,
    onItemClick: (String) -> Unit
) {
    // Destructured into a value and a setter, so the lambdas below can flip visibility. The state
    // survives recomposition but resets to closed whenever this composable leaves the composition.
    val (shouldShowOptions, setShouldShowOptions) = remember { mutableStateOf(false) }
    // Options are passed to the dialog as display strings rather than sort types, so onItemClick
    // receives a name that the caller has to map back to a type.
    val sortNames = ResourceDocumentsViewModel.DocumentSortType.sortNames
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = "Sort by: ",
            modifier = Modifier.semantics { contentDescription = "Sort by" },
            style = appTypography.bodySmall.copy(fontWeight = FontWeight.Light),
            color = grey_dark_15
        )
        // Tapping only opens the dialog. The displayed text comes solely from the selectedSort
        // parameter.
        DropDownSelector(
            selectedText = selectedSort.typeName,
            onClick = {
                setShouldShowOptions(true)
            },
            modifier = Modifier.testTag("resourceDocumentsSortSelector"),
            color = drop_down_selector_blue,
            textSize = 15.sp
        )
        // Dialog draws in its own window, so composing it inside the Row does not affect the row's
        // layout.
        SortOptionsDialog(
            options = sortNames,
            shouldDisplay = shouldShowOptions,
            onDismiss = { setShouldShowOptions(false) },
            onOptionClick = onItemClick
        )
    }
}

@Composable
private fun SortOptionsDialog(
    options: List<String>,
    shouldDisplay: Boolean,
    onDismiss: () -> Unit,
    onOptionClick: (String) -> Unit
) {
    // When false, nothing is composed, so setting the state to false is what closes the dialog.
    if (shouldDisplay) {
        // Fires on back press or a tap outside, closing the dialog without calling onOptionClick.
        Dialog(
            onDismissRequest = { onDismiss() }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .testTag("sortDialog"),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Each option becomes a full-width tappable row with a ripple. The row's content
                // description is the option text itself.
                options.forEach { option ->
                    Text(
                        text = option,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(),
                                onClick = {
                                    // Report the chosen option, then close the dialog
                                    onOptionClick(option)
                                    onDismiss()
                                }
                            )
                            .padding(10.dp)
                            .semantics { contentDescription = option },
                        style = appTypography.headlineSmall,
                        fontSize = 15.sp
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun ResourceDocumentsSortSelectorPreview() {
    // With a no-op callback, tapping an option in the preview only closes the dialog, and the
    // shown selection stays at UploadOrder.
    ResourceDocumentsSortSelector(
        selectedSort = ResourceDocumentsViewModel.DocumentSortType.UploadOrder,
        onItemClick = {}
    )
}
