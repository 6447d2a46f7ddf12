/*
 * Bundles a telephone, field pairs and a skip flag; getFieldsMap keeps the last value for a
 * duplicate code.
 */
package ua.raldara.shopapp.presentation.model.registration.crm_customer

data class RegistrationFieldsModel(
    val telephone: String,
    val fields: List<FieldModel>,
    val isSkipRegistration: Boolean,
) {
    fun getFieldsMap(): Map<String, String> = fields.associate { it.code to it.value }
}
