/*
 * Opens the inbox through the open-inbox notification extras and checks the message list. It tells
 * unread rows from read ones by the typeface style of their titles. The tests cover read all,
 * delete all and an empty inbox, and check that a deletion still holds when the inbox is opened
 * again.
 */
package com.renbera.general.notifications

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.R
import com.renbera.general.home.HomeActivity
import com.renbera.testing.StubServerRule
import com.renbera.testing.idleUntil
import com.renbera.testing.openHome
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NotificationsFragmentTest {
    @get:Rule
    val stub = StubServerRule()

    private fun openInbox(): HomeActivity = stub.openHome {
        putExtra("showNotification", true)
        putExtra("notificationModuleId", "open-inbox")
    }

    private fun HomeActivity.messages() = findViewById<RecyclerView>(R.id.notifications_list)

    private fun HomeActivity.titleStyles(): List<Int> {
        val list = messages()
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows, so each
        // position has a view holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map {
            // A title with no typeface counts as normal.
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.notification_title).typeface?.style ?: Typeface.NORMAL
        }
    }

    @Test
    fun theInboxListsTheMessagesAndReadsAndDeletesThemAll() {
        val inbox = openInbox()
        idleUntil { inbox.messages().adapter?.itemCount == 3 }
        // All three stub messages start bold, meaning unread, and the empty view is hidden.
        assertEquals(List(3) { Typeface.BOLD }, inbox.titleStyles())
        assertEquals(View.GONE, inbox.findViewById<View>(R.id.no_message_view).visibility)

        inbox.findViewById<View>(R.id.read_all).performClick()
        idleUntil { inbox.titleStyles() == List(3) { Typeface.NORMAL } }

        inbox.findViewById<View>(R.id.delete_all).performClick()
        idleUntil { inbox.messages().adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, inbox.findViewById<View>(R.id.no_message_view).visibility)

        // A newly opened inbox must still show the empty view, so the deletion outlasts the
        // screen.
        val reopened = openInbox()
        idleUntil { reopened.findViewById<View>(R.id.no_message_view).visibility == View.VISIBLE }
    }

    @Test
    fun anEmptyInboxShowsNoMessages() {
        // An empty inbox list from the server shows the empty view and no rows.
        stub.useData("inbox.json" to "[]")
        val inbox = openInbox()
        idleUntil { inbox.findViewById<View>(R.id.no_message_view).visibility == View.VISIBLE }
        assertEquals(0, inbox.messages().adapter!!.itemCount)
    }
}
