package ua.raldara.shopapp.data.network.models.cart
