/*
 * Holds one field code and its value for RegistrationFieldsModel.
 */
package ua.raldara.shopapp.presentation.model.registration.crm_customer

data class FieldModel(
    val code: String,
    val value: String,
)
