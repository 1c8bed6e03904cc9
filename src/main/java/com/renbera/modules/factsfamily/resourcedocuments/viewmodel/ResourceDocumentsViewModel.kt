package com.renbera.modules.factsfamily.resourcedocuments.viewmodel

import com.renbera.general.base.BaseViewModel

class ResourceDocumentsViewModel : BaseViewModel() {

    /**
     * The orders resource documents can be listed in, each with the name the sort selector shows.
     */
    enum class DocumentSortType(val typeName: String) {
        UploadOrder("Upload Order"),
        NameAscending("Name (A-Z)"),
        NameDescending("Name (Z-A)");

        companion object {
            val sortNames: List<String> = entries.map { it.typeName }
        }
    }
}
