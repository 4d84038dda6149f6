// Decompiler-made names: users.CreateUserViewModel / EditUserViewModel (the old admin user fragments) are the built admin.detail view models.
package users

typealias CreateUserViewModel = admin.detail.CreateUserViewModel
typealias EditUserViewModel = admin.detail.EditUserViewModel
