package com.welrevel.agecalculator.model

import com.welrevel.agecalculator.database.AgeModelDb
import java.io.Serializable

/**
 * This is a Model class which stores Age related Info.
 */
class UserDataModel : Serializable {
    /**
     * Java serialization of this class also needs AgeModelDb to be Serializable.
     */
    var ageModelDb: AgeModelDb = AgeModelDb()
    /**
     * The remaining-time fields are text and start empty, not zero.
     */
    var remainingYears: String = ""
    var remainingMonths: String = ""
    var remainingDays: String = ""
}
