package com.welrevel.agecalculator.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One dated record. Dates are dd/MM/yyyy text, and a blank endDate means the span runs to today.
 */
@Entity
class AgeModelDb : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var name: String = ""
    var startDate: String = ""
    var endDate: String = ""
    var note: String = ""
    var currentDate: String = ""
}
