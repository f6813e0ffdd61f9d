package app.config

/** The EventBus event type BaseActivity and BaseFragment subscribe to (handleEvent). */
class ApiResult<T>
