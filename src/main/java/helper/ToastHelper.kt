package helper

/** The same helper as toast.ToastHelper, under the name this package gave it. */
typealias ToastHelper = toast.ToastHelper
