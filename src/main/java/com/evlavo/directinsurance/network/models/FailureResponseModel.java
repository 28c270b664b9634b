package com.evlavo.directinsurance.network.models;

/**
 * Details of a failed call, kept on its FailureCode.
 */
public class FailureResponseModel {
}
