/*
 * Setup wires pull-to-refresh, read all and delete all to NotificationsViewModel and starts a
 * first load. Each of these calls puts a full list on messages when it succeeds. The observer
 * hands that list to MessagesAdapter and shows the empty view when it has no items. The loading
 * and error overrides report status through the refresh spinner and a toast.
 */
package com.renbera.general.notifications

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbera.general.R
import com.renbera.general.api.AppApi
import com.renbera.general.base.BaseFeatureFragment
import com.renbera.general.databinding.NotificationsFragmentBinding

/**
 * The inbox: this device's messages, unread ones in bold.
 */
class NotificationsFragment : BaseFeatureFragment<NotificationsViewModel, NotificationsFragmentBinding>() {

    /**
     * One adapter for the fragment's life; each new list replaces its contents whole.
     */
    private val adapter = MessagesAdapter()

    override fun getBindings(): NotificationsFragmentBinding = NotificationsFragmentBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<NotificationsViewModel> = NotificationsViewModel::class.java

    override fun getViewModelScope(): ViewModelStoreOwner = this

    override fun onInitializeFragment() {
        binding.notificationsList.layoutManager = LinearLayoutManager(requireContext())
        binding.notificationsList.adapter = adapter
        binding.notificationRefresh.setOnRefreshListener { viewModel.loadMessages() }
        // No reload follows these buttons: the reply to each call replaces the shown list.
        binding.readAll.setOnClickListener { viewModel.readAll() }
        binding.deleteAll.setOnClickListener { viewModel.deleteAll() }
        viewModel.loadMessages()
    }

    override fun initObservers() {
        // Observed with the view lifecycle, so a recreated view receives the latest list again and
        // an old binding is never touched.
        viewModel.messages.observe(viewLifecycleOwner) { messages ->
            adapter.messages = messages
            // Shown only while the list is empty, and hidden again once messages arrive.
            binding.noMessageView.isVisible = messages.isEmpty()
        }
    }

    override fun showLoadingUI(loadingStatus: Boolean) {
        binding.notificationRefresh.isRefreshing = loadingStatus
    }

    override fun showErrorUI(errorMsg: String) {
        showToastMessage(errorMsg)
    }

    private class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {
        /**
         * Setting the list redraws every row with notifyDataSetChanged, since no diff is computed.
         */
        var messages: List<AppApi.InboxMessage> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.notification_title)
            val message: TextView = view.findViewById(R.id.notification_message)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false))

        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
            val message = messages[position]
            holder.title.text = message.title
            // Both weights are set on every bind, because a recycled row may still carry the other
            // one.
            holder.title.setTypeface(null, if (message.read) Typeface.NORMAL else Typeface.BOLD)
            holder.message.text = message.message
        }

        override fun getItemCount() = messages.size
    }
}
