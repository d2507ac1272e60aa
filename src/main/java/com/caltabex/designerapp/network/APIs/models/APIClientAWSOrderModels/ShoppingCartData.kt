package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Data class for user shopping cart
 * @constructor Create empty Shopping cart data
 */
data class ShoppingCartData(
    /** The button is displayed at the end of the product list. This link accesses a list of all available articles. */
    var AdditionalArticle: LinkItem? = null,
    /** The button is displayed at the end of the product list. This link goes back to the previous page. */
    var BackButton: LinkItem? = null,
    /** Link to show options to change the order for example the quantity. */
    var ChangeButton: LinkItem? = null,
    /** Link to start with the checkout process. */
    var CheckoutButton: LinkItem? = null,
    /** List of items in shopping cart */
    var Items: Array<ShoppingCartItem>? = null,
    /** Button text to cancel dialog */
    var LabelCancel: String? = null,
    /** Title for delete position dialog */
    var LabelDeletePosition: String? = null,
    /** Warning Text in delete position dialog */
    var LabelDeletePositionWarning: String? = null,
    /** Edit position title text in scope dialog */
    var LabelEditPosition: String? = null,
    /** Button text to hide the optional details */
    var LabelHideDetails: String? = null,
    /** Button text to accept/ok dialog */
    var LabelOk: String? = null,
    /** Button text to show the optional details */
    var LabelShowDetails: String? = null,
    /** Label text for the pre-tax total cost of the order. */
    var LabelSum: String? = null,
    /** Label text for the total order amount including tax. */
    var LabelSumVat: String? = null,
    /** Title text for full shopping cart */
    var LabelTitle: String? = null,
    /** The pre-tax total amount of the order. */
    var Sum: String? = null

)
