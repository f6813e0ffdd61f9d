package ui

import toast.ToastHelper

/** Shows this text as a toast, through toast.ToastHelper. */
fun String.toast() = ToastHelper.show(this)
