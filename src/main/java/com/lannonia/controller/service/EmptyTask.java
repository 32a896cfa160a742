/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package com.lannonia.controller.service;

class EmptyTask {
}
