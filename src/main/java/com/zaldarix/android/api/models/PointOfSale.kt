package com.zaldarix.android.api.models

/**
 * A point of sale connected to the company (GET pos).
 */
class PointOfSale
