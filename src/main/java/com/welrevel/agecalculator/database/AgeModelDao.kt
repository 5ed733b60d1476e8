/*
 * Room access to the AgeModelDb table: add, update, read every row, and delete one row by id. The
 * calls block, so MainActivity runs its calls on Dispatchers.IO.
 */
package com.welrevel.agecalculator.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AgeModelDao {

    @Insert
    fun insertAgeModel(ageModelDb: AgeModelDb)

    @Update
    fun updateAgeData(ageModelDb: AgeModelDb)

    @Query("SELECT * FROM AgeModelDb")
    fun getAllAgeData(): List<AgeModelDb>

    @Query("DELETE FROM AgeModelDb WHERE id = :id")
    fun deleteAgeData(id: Int)
}
