/*
 * Base of FamilyMember, and through it of Parent: name fields, id, photo and email, every one
 * nullable.
 */
package com.renbera.modules.factsfamily.api.model.directory

/**
 * Someone in the Facts directory.
 */
abstract class Person {
    abstract val personName: String?
    abstract val personId: Long?
    abstract val lastName: String?
    abstract val firstName: String?
    abstract val preferredName: String?
    abstract val photoUrl: String?
    abstract val email: String?
    abstract val name: String?
}
