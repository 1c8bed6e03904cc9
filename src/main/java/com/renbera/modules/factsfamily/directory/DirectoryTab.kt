/*
 * The directory's tabs, one for each kind of person listed.
 */
package com.renbera.modules.factsfamily.directory

enum class DirectoryTab {
    Students,
    Parents,
    Staff
}
