/*
 * Inflates two data-binding list item layouts on their own and checks what the generated bindings
 * bind and contain.
 */
package com.renbera.general.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.appsetup.models.ConfigUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ListItemBindingsTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())

    @Test
    fun theUrlItemShowsItsUrlsTitleAndNothingWithoutOne() {
        val binding = UrlListItemBinding.inflate(inflater)
        // inflate must return the generated implementation, which carries the binding expressions.
        assertTrue(binding is UrlListItemBindingImpl)
        binding.setUrl(ConfigUrl("Lunch menu", "https://example.com/lunch"))
        binding.executePendingBindings()
        assertEquals("Lunch menu", binding.urlListItemURLTitle.text.toString())

        // A null url clears the title to an empty string rather than keeping "Lunch menu".
        binding.setUrl(null)
        binding.executePendingBindings()
        assertEquals("", binding.urlListItemURLTitle.text.toString())
    }

    @Test
    fun thePodcastItemInflatesWithItsArrow() {
        val binding = PodcastListItemBinding.inflate(inflater)
        // The podcast item's background view is its root, and the root of the included arrow
        // layout is an ImageView.
        assertSame(binding.root, binding.podcastListItemBackground)
        assertTrue(binding.listViewArrowImageviewRef.root is ImageView)
    }
}
