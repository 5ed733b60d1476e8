package com.welrevel.agecalculator.model

/**
 * This model class carries data from Activity to present in UI.
 */
class SideMenuModel(var login: Int, var loginInstruction: Int, var email: Int, var displayName: Int, var profileImage: Int,
                    var emailaddress: String, var displayNameText: String, var profilePhotoUrl: String)
