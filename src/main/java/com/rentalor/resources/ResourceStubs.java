package com.rentalor.resources;

public final class ResourceStubs {
}
