package ua.raldara.shopapp.presentation.ui.other
