/*
 * Calls DirectoryApiService against the stub server after a sign-in and a token refresh,
 * collecting each call's flow to the end. Successful calls emit LOADING and then SUCCESS with
 * data. Failures end in an error Resource whose code is the HTTP status, or an empty code when
 * there was no response at all.
 */
package com.renbera.modules.factsfamily.api

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.api.Resource
import com.renbera.modules.factsfamily.directory.DirectoryTab
import com.renbera.testing.StubServerRule
import com.renbera.testing.collectAll
import com.renbera.testing.signInToFacts
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DirectoryApiServiceTest {
    @get:Rule
    val stub = StubServerRule()

    /** The directory as a signed-in user sees it: the token refreshed first. */
    private fun signedInDirectory(): DirectoryApiService {
        stub.signInToFacts()
        val service = stub.app.component.directoryApiService
        // Wrapping the refresh in a flow lets collectAll run it to completion before the service
        // is returned.
        flow { emit(service.refreshTokenIfNeeded()) }.collectAll()
        return service
    }

    @Test
    fun aStudentSearchComesBackOnePageAtATime() {
        val directory = signedInDirectory()
        // A page size of 1 returns one student per page, while totalCount stays 2, the size of the
        // whole match for "lee".
        val first = directory.fetchStudents("NS", "lee", currentPage = 1, pageSize = 1).collectAll()
        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.SUCCESS), first.map { it.status })
        assertEquals(listOf("Ava Lee"), first[1].data!!.results!!.map { it.personName })
        assertEquals(2, first[1].data!!.totalCount)

        val second = directory.fetchStudents("NS", "lee", currentPage = 2, pageSize = 1).collectAll()
        assertEquals(listOf("Ben Lee"), second[1].data!!.results!!.map { it.personName })

        // The details for student 101 list two family members, Ben Lee and Jordan Lee.
        val details = directory.fetchStudentDetails("NS", 101, 9).collectAll().last().data!!
        assertEquals(listOf("Ben Lee", "Jordan Lee"), details.familyDetails!!.map { it.personName })
    }

    @Test
    fun thePrintUrlCarriesTheFiltersAndTheSignInCode() {
        // The setup of app 1 is made current before the URL is requested.
        stub.app.component.run { appSetupManager.updateAppSetup(runBlocking { appApi.getAppSetup(1) }) }
        val url = signedInDirectory().getPrintUrl("Students", "lee", "3", "MTH-A").collectAll().last().data
        // The type and class id are lowercased ("Students" becomes "students" and "MTH-A" becomes
        // "mth-a"), and the sign-in code PW-7731 is appended as code.
        assertEquals(
            "https://demo.client.renweb.com/pwr/school/directory-print.cfm?type=students&searchfor=lee&grade=3&classid=mth-a&code=PW-7731",
            url
        )
    }

    @Test
    fun aTabAnsweredWithCode700IsDropped() {
        // Of the tabs checked, the one answered with code 700 is missing, which leaves Students
        // and Parents.
        val tabs = signedInDirectory().checkDirectoryTabAccess("NS").collectAll().last()
        assertEquals(Resource.success(listOf(DirectoryTab.Students, DirectoryTab.Parents)), tabs)
    }

    @Test
    fun httpErrorsCarryTheirCodeAndTheMessageOfTheirBodyWhenItHasOne() {
        // Without a sign-in the call fails with 401 and no message. A 404 whose body has a message
        // keeps that message as the third field.
        val signedOut = stub.app.component.directoryApiService.getDirectoryFilters("NS").collectAll().last()
        assertEquals(Resource.error<Any>("401", null, null), signedOut)

        val missing = signedInDirectory().fetchStaffDetails("HS", 1).collectAll().last()
        assertEquals(Resource.error<Any>("404", null, "No such person"), missing)
    }

    @Test
    fun aFailureWithoutAResponseIsAnErrorWithNoCode() {
        val directory = signedInDirectory()
        // Closing the server leaves no HTTP response, so the code is empty.
        stub.server.close()
        val error = directory.getDirectoryFilters("NS").collectAll().last()
        assertEquals("", error.code)
        assertEquals(Resource.Status.ERROR, error.status)
    }
}
