package ua.raldara.shopapp.presentation.adapters
