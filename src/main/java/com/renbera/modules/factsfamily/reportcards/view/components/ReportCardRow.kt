/*
 * Renders one report card as a full-width row showing class names, instructor, grade and an
 * optional chevron, with a collapsible comment panel below it. ReportCardRow turns the nullable
 * ReportCard fields into display strings and holds the expanded flag. It passes MainReportCardBox
 * a toggle that both the row click and the chevron call. That toggle flips the flag only when the
 * card has a non-empty comment, and AnimatedVisibility then shows or hides CommentBox. CommentBox
 * measures its own text and shows a link that calls the caller's fullCommentOnClick.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.renbera.modules.factsfamily.reportcards.view.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.renbera.general.R
import com.renbera.general.composeconfig.style.appTypography
import com.renbera.general.composeconfig.style.blue_link
import com.renbera.general.composeconfig.style.grey_dark_10
import com.renbera.general.composeconfig.style.grey_dark_15
import com.renbera.general.composeconfig.style.grey_light_40
import com.renbera.modules.factsfamily.api.model.reportcards.ReportCard

@Composable
fun ReportCardRow(
  reportCard: ReportCard,
  expanded: Boolean = false,
  fullCommentOnClick: () -> Unit
) {
  // The `expanded` argument only seeds the saveable state on first composition. After that the
  // flag survives recomposition and state restoration, and a later change to the argument does not
  // reset it.
  val (isExpanded, setIsExpanded) = rememberSaveable { mutableStateOf(expanded) }
  // The arrow drawable is rotated 90 degrees while collapsed and 270 while expanded, so toggling
  // turns it half a turn.
  val angle = if (isExpanded) 270f else 90f
  // Density is read here in composable scope because the expandVertically lambda below is not
  // composable and cannot read LocalDensity itself.
  val density = LocalDensity.current

  val modifier =
    Modifier
      .fillMaxWidth()
      .background(Color.White)
      .padding(horizontal = 5.dp)

  val className: String = reportCard.className ?: ""
  // The readable name falls back to the raw class name, then to empty. With classNameReadable null
  // and className "MATH101", both the bold line and the small line show "MATH101".
  val classNameReadable = reportCard.classNameReadable ?: reportCard.className ?: ""
  val instructorName: String = reportCard.instructorName ?: ""
  // A missing grade is displayed as "N/A" rather than left blank.
  val grade: String = reportCard.grade ?: "N/A"
  val hasComment: Boolean = !reportCard.comment.isNullOrEmpty()

  Box(modifier = modifier) {
    Column {
      // The toggle re-checks the comment itself, so tapping a row without a comment still shows
      // the ripple but leaves the flag unchanged.
      MainReportCardBox(
        className = className,
        readableName = classNameReadable,
        instructorName = instructorName,
        gradeValue = grade,
        angle = angle,
        toggleIsExpanded = { if (!reportCard.comment.isNullOrEmpty()) setIsExpanded(!isExpanded) },
        hasComment = hasComment
      )

      // The enter animation's starting height is computed as -40 dp in pixels, ignoring the full
      // height passed into the lambda. The exit animation shrinks with default settings.
      AnimatedVisibility(
        visible = isExpanded,
        enter = expandVertically {
          with(density) {
            -40.dp.roundToPx()
          }
        },
        exit = shrinkVertically()
      ) {
        // A null comment becomes empty text. If `expanded` starts true for a card with no comment,
        // this box still appears with an empty body, because only the toggle checks for a comment.
        CommentBox(
          commentValue = reportCard.comment ?: "",
          fullCommentOnClick = fullCommentOnClick
        )
      }
    }
  }
}

/**
 * Keeps at most `limit` characters. With limit 7, "ABCDEFGH" becomes "ABCDEFG" and "ABCDEFG" stays
 * whole.
 */
private fun getLimitCharacterString(limit: Int, stringValue: String): String = if (stringValue.length > limit) stringValue.substring(0, limit) else stringValue

@Composable
private fun MainReportCardBox(
  className: String,
  readableName: String,
  instructorName: String,
  gradeValue: String,
  angle: Float,
  toggleIsExpanded: () -> Unit,
  hasComment: Boolean
) {
  // The interaction source is remembered so the ripple keeps its pressed state across
  // recompositions of the row.
  val interactionSource = remember { MutableInteractionSource() }
  val indication = rememberRipple(bounded = true)
  val modifier =
    Modifier
      .fillMaxWidth()
      .clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = {
          toggleIsExpanded()
        }
      )
      .padding(horizontal = 5.dp, vertical = 10.dp)

  Row(
    modifier
  ) {
    // Weights 6, 3 and 0.5 split the row width. The text column gets 6 of 9.5 parts, the grade 3
    // parts and the icon slot the remainder.
    Column(modifier = Modifier
      .weight(6f)
      .align(Alignment.CenterVertically)) {
      // Names are cut to 255 characters before layout, and anything still too wide for one line is
      // ellipsized.
      Text(
        text = getLimitCharacterString(255, readableName),
        style = appTypography.bodyLarge.copy(
          fontWeight = FontWeight(700),
          platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier.semantics { },
      )
      Text(
        text = getLimitCharacterString(255, className),
        style = appTypography.bodySmall.copy(
          fontWeight = FontWeight.Light
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier.semantics { },
      )
      // The instructor name gets a tighter 50-character cap and the dark grey colour.
      Text(
        text = getLimitCharacterString(50, instructorName),
        style = appTypography.bodySmall.copy(
          color = grey_dark_15,
          fontWeight = FontWeight.Light,
          platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier.semantics { },
      )
    }
    // The grade is capped at 7 characters, so "Excellent" is shown as "Excelle" and "N/A" stays
    // whole.
    Text(
      text = getLimitCharacterString(7, gradeValue),
      style = appTypography.bodyLarge.copy(fontWeight = FontWeight.W700),
      modifier = Modifier
        .weight(3f)
        .align(Alignment.CenterVertically)
        .semantics { },
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )

    // The same modifier sizes both the chevron and the spacer. This keeps the grade column in the
    // same place whether or not a chevron is shown.
    val iconModifier =
      Modifier
        .weight(0.5f)
        .size(24.dp)
        .align(Alignment.CenterVertically)

    // The chevron appears only when there is a comment, and it calls the same toggle as the row
    // click.
    if (hasComment) {
      IconButton(
        onClick = { toggleIsExpanded() },
        modifier = iconModifier
      ) {
        Icon(
          painter = painterResource(R.drawable.arrow),
          contentDescription = stringResource(R.string.report_card_comment_chevron),
          modifier =
          Modifier
            .fillMaxSize()
            .rotate(angle),
          tint = grey_dark_10
        )
      }
    } else {
      Spacer(modifier = iconModifier)
    }
  }
}

@Composable
private fun CommentBox(
  commentValue: String,
  fullCommentOnClick: () -> Unit
) {
  // The line count starts at 0 and is set from onTextLayout. Writing it triggers another
  // recomposition, so the link appears on the pass after the comment is first laid out.
  var numberOfLines by remember { mutableStateOf(0) }

  val modifier =
    Modifier
      .padding(5.dp)
      .fillMaxWidth()
      .background(grey_light_40, RoundedCornerShape(4.dp))
      .padding(10.dp)

  Box(modifier = modifier) {
    Column {
      Text(
        text = stringResource(R.string.report_cards_comment_title),
        style = appTypography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
        modifier = Modifier.semantics { },
        color = grey_dark_15
      )

      // With maxLines 4 the reported lineCount never exceeds 4, so reaching 4 means the comment
      // fills or overflows the visible area.
      Text(
        text = commentValue,
        style = appTypography.bodySmall.copy(fontWeight = FontWeight.Light),
        modifier = Modifier.semantics { },
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        onTextLayout = { textLayoutResult -> numberOfLines = textLayoutResult.lineCount }
      )
      // A comment of exactly four lines also shows the link, even though nothing is cut off.
      if (numberOfLines >= 4) {
        val interactionSource = remember { MutableInteractionSource() }
        val indication = rememberRipple(bounded = true)
        // Tapping the link forwards straight to fullCommentOnClick and does not change the
        // expanded state.
        Text(
          text = stringResource(R.string.see_full_comment),
          style = appTypography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
          color = blue_link,
          modifier =
            Modifier
              .padding(top = 10.dp)
              .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = fullCommentOnClick
              )
              .semantics { },
        )
      }
    }
  }
}

// region PREV
@Preview
@Composable
fun PreviewReportCardRow(
  @PreviewParameter(ReportCardsPreviewParameter::class) reportCards: List<ReportCard>
) {
  // This preview renders the first preview-parameter card in its collapsed state with a no-op link
  // callback.
  ReportCardRow(
    reportCards[0],
    expanded = false,
    fullCommentOnClick = {}
  )
}

@Preview
@Composable
fun PreviewReportCardRowWithShortComment(
  @PreviewParameter(ReportCardsPreviewParameter::class) reportCards: List<ReportCard>
) {
  // This preview renders the second preview-parameter card collapsed, so it depends on the list
  // holding at least two entries.
  ReportCardRow(
    reportCards[1],
    expanded = false,
    fullCommentOnClick = {}
  )
}
// endregion
