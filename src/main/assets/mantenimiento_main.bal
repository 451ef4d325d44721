{"views":[
{"name":"header","type":"Button","parent":"","left":0,"top":0,"width":320,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":18,"text":"Mantenimiento"},
{"name":"opcion1","type":"Button","parent":"","left":16,"top":60,"width":288,"height":45,"textSize":15,"text":"Marcas"},
{"name":"opcion2","type":"Button","parent":"","left":16,"top":113,"width":288,"height":45,"textSize":15,"text":"Modelos"},
{"name":"opcion3","type":"Button","parent":"","left":16,"top":166,"width":288,"height":45,"textSize":15,"text":"Productos"},
{"name":"opcion4","type":"Button","parent":"","left":16,"top":219,"width":288,"height":45,"textSize":15,"text":"Formas de pago"},
{"name":"opcion5","type":"Button","parent":"","left":16,"top":272,"width":288,"height":45,"textSize":15,"text":"Presupuestos"},
{"name":"opcion6","type":"Button","parent":"","left":16,"top":325,"width":288,"height":45,"textSize":15,"text":"Ítems de presupuestos"},
{"name":"opcion7","type":"Button","parent":"","left":16,"top":378,"width":288,"height":45,"textSize":15,"text":"Datos temporales"},
{"name":"salir","type":"Button","parent":"","left":16,"top":431,"width":288,"height":45,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":15,"text":"Salir"}
]}
