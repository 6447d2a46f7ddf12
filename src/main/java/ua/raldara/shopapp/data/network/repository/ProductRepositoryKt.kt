package ua.raldara.shopapp.data.network.repository
