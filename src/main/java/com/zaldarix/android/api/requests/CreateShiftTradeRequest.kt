package com.zaldarix.android.api.requests

/**
 * Body of POST shift_pool_requests that creates a trade request.
 */
class CreateShiftTradeRequest
