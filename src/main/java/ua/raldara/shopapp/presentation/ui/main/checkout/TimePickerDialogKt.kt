package ua.raldara.shopapp.presentation.ui.main.checkout
