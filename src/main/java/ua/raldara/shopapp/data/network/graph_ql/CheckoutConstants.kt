/*
 * Defines string constants, reached through the companion object, that name delivery fields: a
 * warehouse, courier street, house and apartment number, and a self-pickup department.
 */
package ua.raldara.shopapp.data.network.graph_ql

class CheckoutConstants {

    companion object {
        const val NOVA_POCHTA_WAREHOUSE = "np_warehouse"
        const val NOVA_POCHTA_COURIER_STREET = "np_courier_street"
        const val NOVA_POCHTA_COURIER_HOUSE = "np_courier_house"
        const val NOVA_POCHTA_COURIER_APARTMENT_NUMBER = "np_courier_apt_number"

        const val SELF_GET_DEPARTMENT = "self_get_department"
    }

}
