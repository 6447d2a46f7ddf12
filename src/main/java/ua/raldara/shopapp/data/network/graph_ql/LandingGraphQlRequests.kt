/*
 * Declares an empty object used as the receiver for landing query extension functions.
 */
package ua.raldara.shopapp.data.network.graph_ql

object LandingGraphQlRequests
